/* Stand-in for ExoPlayer's decoder reuse evaluation (2.17), under the name the merged dispatcher
   androidx.room.f_2 gives it; the ExoPlayer stand-in has no such class. A type only; no app path reaches
   it. */
package media;

public final class FormatEvaluation {
}
