/*
 * Sorts highway records by road name after PinyinUtil.toUpperPinyin turns each Chinese character
 * into its uppercase pinyin initial.
 */
package com.talvirio.android.hightway.util;

import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class HighwayRoadNameComparator<T> implements Comparator<T> {

	@SuppressWarnings("unchecked")
	@Override
	public int compare(T lhs, T rhs) {
		// Any other pair, including one valid record and one foreign object, compares as equal
		// (0), leaving it unordered.
		if (lhs instanceof modelHightwayforJson && rhs instanceof modelHightwayforJson) {
			return PinyinUtil.toUpperPinyin(((modelHightwayforJson) lhs).getRoadName())
					.compareTo(PinyinUtil.toUpperPinyin(((modelHightwayforJson) rhs).getRoadName()));
		} else {
			return 0;
		}
	}

}
