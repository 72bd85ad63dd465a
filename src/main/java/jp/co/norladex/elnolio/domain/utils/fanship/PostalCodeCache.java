/*
 * Loads postal-code-to-prefecture rows from three bundled CSV assets into a static map once, and
 * answers lookups from that map. init must finish before getPrefecture returns anything; until
 * then every lookup yields null. The map and the initialized flag are static, so every caller
 * shares them through INSTANCE.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

import kotlin.io.CloseableKt;

import E6.h_2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k6.k_2;

public final class PostalCodeCache {

  public static final PostalCodeCache INSTANCE = new PostalCodeCache();

  private PostalCodeCache() {
  }

  /**
   * Keyed by postal code. A code repeated in a later row or file replaces the earlier prefecture
   * but keeps its first insertion position.
   */
  private static final Map<String, String> cache = new LinkedHashMap<>();
  /**
   * Set only after all three files are read. A failure midway leaves it false, so the next init
   * call reads every file again over the partly filled map.
   */
  private static boolean initialized = false;

  /**
   * Returns null both before init completes and for codes absent from the files.
   */
  public final String getPrefecture(String zipCode) {
    if (!initialized) return null;
    return cache.get(zipCode);
  }

  public final void init(Context context) {
    try {
      if (initialized) return;

      AssetManager assetManager = context.getAssets();
      List<String> filePaths = k_2.g0(new String[]{
          "postalCode/postalCode1.csv",
          "postalCode/postalCode2.csv",
          "postalCode/postalCode3.csv"
      });

      for (String path : filePaths) {
        InputStream inputStream = assetManager.open(path);
        try {
          BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
          try {
            Sequence lineSource = TextStreamsKt.lineSequence(reader);

            // constrainOnce lets the line sequence be iterated a single time, which matches the
            // single pass below.
            Sequence lines = kotlin.sequences.SequencesKt.constrainOnce(lineSource);
            for (Iterator iterator = lines.iterator(); iterator.hasNext(); ) {
              String line = (String) iterator.next();
              // First column is the postal code, second the prefecture
              List columns = h_2.b0(line, new String[]{","});
              // Rows with fewer than two columns are skipped, and columns past the second are
              // ignored.
              if (columns.size() >= 2) {
                String zipCode = (String) columns.get(0);
                String prefectureName = (String) columns.get(1);
                cache.put(zipCode, prefectureName);
              }
            }
          } catch (Throwable e) {
            CloseableKt.closeFinally(reader, e);
            throw e;
          }
          reader.close();
        } catch (Throwable e) {
          CloseableKt.closeFinally(inputStream, e);
          throw e;
        }
        CloseableKt.closeFinally(inputStream, null);
      }

      initialized = true;
    } catch (Throwable e) {
      // Rethrows the original exception unchanged, including an IOException from opening an asset,
      // instead of wrapping it.
      throw sneakyThrow(e);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
