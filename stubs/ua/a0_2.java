/* Stand-in for an internal of Firebase messaging (obfuscated name kept): a topic operation,
   as the merged dispatcher androidx.constraintlayout.core.state.h_2 names it. It holds its values; no app
   path reaches it. */
package ua;

public final class a0_2 {
    /** The operation: "S" subscribe, "U" unsubscribe. */
    public final String a;
    public final String b;
    /** The stored form: operation and topic. */
    public final String c;

    public a0_2(String operation, String topic) {
        this.a = operation;
        this.b = topic;
        this.c = operation + "!" + topic;
    }
}
