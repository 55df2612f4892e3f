/*
 * Maps icon names to drawable resource ids through a fixed table of fifteen name/id pairs. It
 * falls back to R.drawable.g14 when the name is null, empty or not in the table.
 */
package com.talvirio.android.hightway.util;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.ModelNameCount;

import java.util.ArrayList;
import java.util.List;

/**
 * 图标映射表
 */
public class IconLookup {
	/**
	 * The name is matched case-insensitively against a table rebuilt on each call, and the id
	 * comes from getCount. For example, "G45" returns R.drawable.g45 and "x" returns
	 * R.drawable.g14.
	 */
	public static int findIconId(String iconName) {
		if (iconName == null || iconName.equals("")){
			return R.drawable.g14;
		}
		for (ModelNameCount iconCount : listIcons()) {
			if (iconCount.getName().equalsIgnoreCase(iconName)) {
				return iconCount.getCount();
			}
		}
		return R.drawable.g14;
	}

	/**
	 * A new mutable list is built on each call, so a caller can change it without affecting later
	 * lookups.
	 */
	public static List<ModelNameCount> listIcons() {
		List<ModelNameCount> icons = new ArrayList<ModelNameCount>();
		icons.add(new ModelNameCount("g4", R.drawable.g4));
		icons.add(new ModelNameCount("g4w", R.drawable.g4w));
		icons.add(new ModelNameCount("g14", R.drawable.g14));
		icons.add(new ModelNameCount("g15", R.drawable.g15));
		icons.add(new ModelNameCount("g25", R.drawable.g25));
		icons.add(new ModelNameCount("g35", R.drawable.g35));
		icons.add(new ModelNameCount("g45", R.drawable.g45));
		icons.add(new ModelNameCount("g55", R.drawable.g55));
		icons.add(new ModelNameCount("g75", R.drawable.g75));
		icons.add(new ModelNameCount("g78", R.drawable.g78));
		icons.add(new ModelNameCount("g80", R.drawable.g80));
		icons.add(new ModelNameCount("g94", R.drawable.g94));
		icons.add(new ModelNameCount("g1501", R.drawable.g1501));
		icons.add(new ModelNameCount("g4511", R.drawable.g4511));
		icons.add(new ModelNameCount("g9411", R.drawable.g9411));
		return icons;
	}
}
