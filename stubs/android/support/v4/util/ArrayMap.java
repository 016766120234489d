// Stand-in for the support library's ArrayMap, which no reachable registry serves: a plain Map
// that hands all its work to the JDK's HashMap.
package android.support.v4.util;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
