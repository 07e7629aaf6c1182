// Stand-in for the native CoreLib's Java face, where onEnhanceEvent is native: it logs each event.
package co.dorlerio;

import android.util.Log;

public class fglenhancejni {

    public static void onEnhanceEvent(int type, String data, int value1, int value2, int value3) {
        Log.d("fglenhancejni", type + ", " + data + ", " + value1 + ", " + value2 + ", " + value3);
    }
}
