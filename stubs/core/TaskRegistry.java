/* Stand-in for an unidentified bundled library's task registry (a Kotlin object), under the name the merged
   dispatcher androidx.room.e_2 gives it. Only the members it names; no app path reaches them. */
package core;

public final class TaskRegistry {

    private TaskRegistry() {
    }

    /** A registered piece of work. */
    public static class Entry {
        private final Runnable work;

        public Entry(Runnable work) {
            this.work = work;
        }

        /** Runs the work. */
        public void execute() {
            work.run();
        }
    }
}
