package pt.uminho.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.uminho.ceb.biosystems.mew.utilities.datastructures.set.IndexedSet;

/**
 * Replaces MEW 1.1.0's class, whose putAll skips the key index on Java 8 and later: here every
 * insertion goes through put.
 */
public class IndexedHashMap<K, V> extends HashMap<K, V> implements IIndexedMap<K, V> {
	private static final long serialVersionUID = 1L;

	private IndexedSet<K> index = new IndexedSet<K>();

	public IndexedHashMap() {
	}

	public IndexedHashMap(IndexedHashMap<K, V> map) {
		putAll(map);
	}

	@Override
	public void clear() {
		super.clear();
		index.clear();
	}

	@Override
	public Object clone() {
		return new IndexedHashMap<K, V>(this);
	}

	/** A key already there moves to the end. */
	@Override
	public V put(K key, V value) {
		index.add(key);
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		for (K key : map.keySet())
			put(key, map.get(key));
	}

	@Override
	public Collection<V> values() {
		List<V> values = new ArrayList<V>();
		for (K key : index)
			values.add(get(key));
		return values;
	}

	@Override
	public V remove(Object key) {
		index.remove(key);
		return super.remove(key);
	}

	public int getIndexOf(K key) {
		return index.indexOf(key);
	}

	public K getKeyAt(int position) {
		return index.get(position);
	}

	public V getValueAt(int position) {
		return get(index.get(position));
	}

	@Override
	public int size() {
		return index.size();
	}

	@Override
	public Set<K> keySet() {
		return index;
	}
}
