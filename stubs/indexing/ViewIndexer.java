/* Stand-in for the Facebook SDK's codeless view indexer, under the name the merged dispatcher
   androidx.room.e_2 gives it; the Facebook stand-in has no such class. Only the members it names; no app
   path reaches them. */
package indexing;

public class ViewIndexer {

    /** Indexes the current view tree; the stand-in indexes nothing. */
    public void process() {
    }
}
