/*
 * Empty Table subclass with no members of its own; all behavior is inherited.
 */
package f0;

import androidx.emoji2.text.flatbuffer.Table;

public final class b_2 extends Table {
}
