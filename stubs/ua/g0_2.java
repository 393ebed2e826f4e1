/* Stand-in for an internal of Firebase messaging (obfuscated name kept): a static flag the
   merged dispatcher androidx.room.rxjava3.f_2 reads. No app path reaches it. */
package ua;

public final class g0_2 {

    public static int b;

    private g0_2() {
    }
}
