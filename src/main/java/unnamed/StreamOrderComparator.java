/*
 * Each compare call switches on kind, fixed at construction, and reads its inputs from the two
 * Object fields. Kinds 0 and 1 run the same steps. Each item is mapped to an id string: the stream
 * id for a Movie, the series id for a Series, and null for a missing id or any other type. That id
 * is looked up in the movie or series order list held in a Compose State, and the two positions
 * are compared. Other kinds cast both items to SortValue and use either natural key order or a
 * score from the model.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.seldadex.fiujobo.data.model.Movie;
import com.seldadex.fiujobo.data.model.Series;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator with a mode chosen by kind. With 0 or 1 it orders Movie and Series items by where
 * their id sits in stored order lists. With any other value it orders SortValue items.
 */
public final class StreamOrderComparator implements Comparator {
   /**
    * Values 0 and 1 select the id-position mode; every other value selects the SortValue mode.
    */
   public final int kind;
   /**
    * Kinds 0 and 1: the State holding the movie id order. Other kinds: a ScoreModel, or null to
    * compare sort keys naturally.
    */
   public final Object type1;
   /**
    * Kinds 0 and 1: the State holding the series id order. Other kinds: the ScoreContext passed to
    * the model.
    */
   public final Object type2;

   public StreamOrderComparator(int kind, Object type1, Object type2) {
      this.kind = kind;
      this.type1 = type1;

      this.type2 = type2;
   }

   @Override
   public final int compare(Object first, Object second) {
      int kind = this.kind;
      // secondId stays null unless the second item is a Movie or Series with a non-null id;
      // indexOf(null) then gives -1 unless the list holds null.
      String secondId = null;
      Object type2 = this.type2;
      Object type1 = this.type1;
      switch (kind) {
         case 0:
            {
               State seriesOrder = (State) type2;
               State movieOrder = (State) type1;
               // Anything that is not a Movie is looked up in the series list, even when it is not
               // a Series.
               boolean firstIsMovie = first instanceof Movie;
               Integer firstStreamId;
               String firstId;
               if (firstIsMovie) {
                  firstStreamId = ((Movie) first).getStreamId();
                  if (firstStreamId == null) {
                     firstId = null;
                  } else {
                     firstId = firstStreamId.toString();
                  }
               } else {
                  Series series;
                  if (first instanceof Series) {
                     series = (Series) first;
                  } else {
                     series = null;
                  }
                  if (series == null) {
                     firstId = null;
                  } else {
                     firstStreamId = series.getSeriesId();
                     if (firstStreamId == null) {
                        firstId = null;
                     } else {
                        firstId = firstStreamId.toString();
                     }
                  }
               }
               // The State values are read on every compare. Positions come from indexOf on the id
               // string, so an unlisted id gives -1 and sorts before every listed one. Example:
               // movie order [12, 7] gives id 12 index 0 and id 7 index 1, so 12 comes first.
               Integer firstIndex = Integer.valueOf((firstIsMovie ? (List) movieOrder.getValue() : (List) seriesOrder.getValue()).indexOf(firstId));
               boolean secondIsMovie = second instanceof Movie;
               Integer secondStreamId;
               if (secondIsMovie) {
                  secondStreamId = ((Movie) second).getStreamId();
                  if (secondStreamId != null) {
                     secondId = secondStreamId.toString();
                  }
               } else {
                  Series series;
                  if (second instanceof Series) {
                     series = (Series) second;
                  } else {
                     series = null;
                  }
                  if (series != null) {
                     secondStreamId = series.getSeriesId();
                     if (secondStreamId != null) {
                        secondId = secondStreamId.toString();
                     }
                  }
               }
               // A Movie and a Series are compared by positions in different lists, so a movie at
               // index 1 sorts after a series at index 0.
               return ComparisonsKt.compareValues(firstIndex, Integer.valueOf((secondIsMovie ? (List) movieOrder.getValue() : (List) seriesOrder.getValue()).indexOf(secondId)));
            }
         // Runs the same steps as case 0, with the same field roles.
         case 1:
            {
               State seriesOrder = (State) type2;
               State movieOrder = (State) type1;
               boolean firstIsMovie = first instanceof Movie;
               Integer firstStreamId;
               String firstId;
               if (firstIsMovie) {
                  firstStreamId = ((Movie) first).getStreamId();
                  if (firstStreamId == null) {
                     firstId = null;
                  } else {
                     firstId = firstStreamId.toString();
                  }
               } else {
                  Series series;
                  if (first instanceof Series) {
                     series = (Series) first;
                  } else {
                     series = null;
                  }
                  if (series == null) {
                     firstId = null;
                  } else {
                     firstStreamId = series.getSeriesId();
                     if (firstStreamId == null) {
                        firstId = null;
                     } else {
                        firstId = firstStreamId.toString();
                     }
                  }
               }
               Integer firstIndex = Integer.valueOf((firstIsMovie ? (List) movieOrder.getValue() : (List) seriesOrder.getValue()).indexOf(firstId));
               boolean secondIsMovie = second instanceof Movie;
               Integer secondStreamId;
               if (secondIsMovie) {
                  secondStreamId = ((Movie) second).getStreamId();
                  if (secondStreamId != null) {
                     secondId = secondStreamId.toString();
                  }
               } else {
                  Series series;
                  if (second instanceof Series) {
                     series = (Series) second;
                  } else {
                     series = null;
                  }
                  if (series != null) {
                     secondStreamId = series.getSeriesId();
                     if (secondStreamId != null) {
                        secondId = secondStreamId.toString();
                     }
                  }
               }
               return ComparisonsKt.compareValues(firstIndex, Integer.valueOf((secondIsMovie ? (List) movieOrder.getValue() : (List) seriesOrder.getValue()).indexOf(secondId)));
            }
         default:
            {
               SortValue left = (SortValue) first;
               // Two NullSortValue items leave result at 0, so they compare as equal.
               boolean leftIsNull = left instanceof NullSortValue;
               SortValue right = (SortValue) second;
               int result = 0;
               // null values sort after all others
               if (leftIsNull) {
                  if (!(right instanceof NullSortValue)) {
                     result = 1;
                  }
               } else if (right instanceof NullSortValue) {
                  result = -1;
               } else {
                  // The scoring path also needs type2 to be a ScoreContext; the list passed to
                  // score always holds left first, then right.
                  ScoreModel model = (ScoreModel) type1;
                  // Without a model the sort keys compare naturally. With a model, the pair [left,
                  // right] is scored and the normalized score is cast to int, which truncates
                  // toward zero; normalize gives the score's sign, so 0.7 gives 1 and -1.9 gives -1.
                  result = model == null ? left.getSortKey().compareTo(right.getSortKey())
                        : (int) ValueConversions.normalize(model.score((ScoreContext) type2, Arrays.asList(new SortValue[]{left, right})).getScore().doubleValue());
               }
               return result;
            }
      }
   }
}
