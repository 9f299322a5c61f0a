/*
 * Keeps one AppConfig in SharedPreferences as JSON and exposes it reactively. Reading yields an
 * Observable that parses the stored string, while saving and clearing yield Completables. The
 * preferences file name and the key both come from decodeName. Two static counters are rewritten
 * on every call, and their parity picks which branch runs, so their state is shared by all
 * instances.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import io.reactivex.Observable;
import io.reactivex.Completable;
import javax.inject.Inject;

public final class PrefsStore implements TransactionStore {
   // Parity counters that select between equivalent and faulting branches.
   private static int primaryCounter = 0;
   private static int secondaryCounter = 1;
   /**
    * XOR-ed into every decoded char; since the result is cast to char, only its low 16 bits affect
    * the output.
    */
   private static long decodeKey = -280047764088897848L;
   private final SharedPreferences prefs;

   @Inject
   public PrefsStore(Context context) {
      String name = decodeName(new char[]{}).intern();
      // Mode 0 is Context.MODE_PRIVATE.
      this.prefs = context.getSharedPreferences(name, 0);
   }

   // Decodes an obfuscated string: the first char is the seed, the rest is XOR-ed with it and the key.
   private static String decodeName(char[] encoded) {
      int ignored = 2 % 2;
      int next = primaryCounter + 89;
      secondaryCounter = next % 128;
      // The first char is required as the seed, and output position i - 1 is built from input
      // position i.
      char seed = encoded[0];
      char[] decoded;
      if(next % 2 == 0) {
         decoded = new char[encoded.length | 0];
      } else {
         decoded = new char[encoded.length - 1];
      }

      for(int i = 1; i < encoded.length; i++) {
         int step = secondaryCounter + 37;
         primaryCounter = step % 128;
         // Position i is mixed with i times the seed, so the same encoded char decodes differently
         // at different positions.
         decoded[i - 1] = (char)(encoded[i] ^ i * seed ^ decodeKey);
      }

      return new String(decoded);
   }

   @Override
   public final Completable clearTransactions() {
      int ignored = 2 % 2;
      int state = primaryCounter;
      // This reduces to state + 0x7d; for example, state 0 gives 125, which is odd, so the else
      // branch runs.
      int next = (state & 0x7d) + (state ^ 0x7d | state & 0x7d);
      secondaryCounter = next % 128;
      SharedPreferences.Editor editor;
      if(next % 2 == 0) {
         editor = this.prefs.edit().clear();
         int fault = 57 / 0;
      } else {
         editor = this.prefs.edit().clear();
      }

      // Completable.fromAction defers the committer until subscription, so nothing is cleared
      // until the caller subscribes.
      EditorCommitter committer = new EditorCommitter(editor);
      Completable result = Completable.fromAction(committer);
      int current = primaryCounter;
      int shifted = (current | 0x6f) << 1;
      int negated = -(current & ~0x6f | ~current & 0x6f);
      int sum = (shifted ^ negated) + ((shifted & negated) << 1);
      secondaryCounter = sum % 128;
      return result;
   }

   @Override
   public final Observable<AppConfig> getTransactions() {
      int ignored = 2 % 2;
      int state = primaryCounter;
      // The expression reduces to state + 0x41; with state 0 it gives 65, which is odd, so the
      // branch is skipped.
      int next = ((state ^ 0x41 | state & 0x41) << 1) - ~-((state | 0x41) & ~(state & 0x41)) - 1;
      secondaryCounter = next % 128;
      SharedPreferences preferences = this.prefs;
      String key = decodeName(new char[]{}).intern();
      if(next % 2 == 0) {
         int length = ((Object[]) null).length;
      }

      AppConfig config = AppConfig.EMPTY;
      // AppConfig.EMPTY supplies the runtime class used as the JSON target type.
      JsonConverter converter = new JsonConverter<>(config.getClass(), (byte) 0);
      JsonConverter.FromJsonFunction fromJson = converter.new FromJsonFunction();
      // The preference read is deferred until subscription and uses the given default when the key
      // is missing.
      Observable source = Observable.fromCallable(new PreferenceReadCallable(preferences, key, ""));
      // Each emitted string goes through FallbackMapper, which receives both EMPTY and the JSON
      // parser.
      FallbackMapper mapper = new FallbackMapper(config, fromJson);
      int step = secondaryCounter + 106 - 1;
      primaryCounter = step % 128;
      Observable mapped = source.map(mapper);
      if(step % 2 != 0) {
         int length = ((Object[]) null).length;
      }

      int current = secondaryCounter;
      int shifted = (current ^ 0x73 | current & 0x73) << 1;
      int negated = -(~(current & 0x73) & (current | 0x73));
      int sum = ((shifted | negated) << 1) - (shifted ^ negated);
      primaryCounter = sum % 128;
      if(sum % 2 != 0) {
         int length = ((Object[]) null).length;
      }

      return mapped;
   }

   @Override
   public final Completable saveTransactions(AppConfig config) {
      int ignored = 2 % 2;
      SharedPreferences preferences = this.prefs;
      String key = decodeName(new char[]{}).intern();
      JsonConverter converter = new JsonConverter<>(config.getClass(), (byte) 0);
      JsonConverter.ToJsonFunction toJson = converter.new ToJsonFunction();
      // Serialization and storage are handed to PreferenceBinder, with the config's runtime class
      // as the JSON type.
      Completable result = PreferenceBinder.bindPreference(preferences, key, config, toJson);
      int state = primaryCounter;
      int next = (state & 0x6d) + (state ^ 0x6d | state & 0x6d);
      secondaryCounter = next % 128;
      if(next % 2 == 0) {
         ((PrefsStore) null).superHashCode();
      }

      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
