// Stand-in for the Bangcle JNI protector (native code in the bank SDK): the protected method
// bodies are not available, so these answer null / nothing / false.
package com.bangcle.andJni;

public class JniLib1604572629 {
    public static Object cL(Object... args) {
        return null;
    }

    public static void cV(Object... args) {
    }

    public static boolean cZ(Object... args) {
        return false;
    }
}
