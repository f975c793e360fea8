package com.brarevia.higo.hiltonsh.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Dish implements Serializable {

	private static final long serialVersionUID = 7119352335071046276L;

	private List<DishCategory> CATEGORIES;
	private String DESC;
	private DETAIL DETAIL;
	private String DISH_ID;
	private String DISH_NAME;
	private int STATUS;
	private String TAGS;
	private String THUMBNAIL;
	private String THUMBNAIL_SMALL;

	/**
	 * An inner, non-static class, so each instance holds a reference to the Dish it was created
	 * with, and is serialized together with that Dish.
	 */
	public class DETAIL implements Serializable {
		public String DETAIL_URL;
		public float PRICE;
		public String RAW_MATERIAL;
		public int SALE_COUNT;
		public float SCORE;
	}

	/**
	 * Writes "id:count" pairs joined by commas, for example {a=2, b=3} gives "a:2,b:3" in map
	 * iteration order. A null or empty map gives "". A null count is written as "null".
	 */
	public static String dishIdMap2string(Map<String, Integer> map) {
		StringBuffer sb = new StringBuffer();
		if (map != null) {
			Set<String> keys = map.keySet();
			for (String key : keys) {
				sb.append(key + ":" + String.valueOf(map.get(key)) + ",");
			}
		}
		// drop the trailing separator, if any
		if (sb.length() == 0) {
			return "";
		}
		return sb.toString().substring(0, sb.toString().length() - 1);
	}

	/**
	 * Reverses dishIdMap2string. A null or empty source gives null, not an empty map. So does ",",
	 * since split drops trailing empty strings. Pairs without ":" are skipped, parts after a
	 * second ":" are ignored, and a later duplicate id replaces an earlier one.
	 */
	public static Map<String, Integer> dishIdString2map(String source) {
		Map<String, Integer> result = null;
		if (!TextUtils.isEmpty(source)) {
			String[] infos = source.split(",");
			if (infos != null && infos.length != 0) {
				result = new HashMap<String, Integer>();
				for (String s : infos) {
					if (!TextUtils.isEmpty(s)) {
						String[] idAndCount = s.split(":");
						if (idAndCount != null && idAndCount.length >= 2) {
							try {
								result.put(idAndCount[0], Integer.valueOf(idAndCount[1]));
							} catch (Exception e) {
								// skip entries whose count is not a number
							}
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		// Equal by DISH_ID only. o must be a Dish. A dish with a null DISH_ID equals only itself,
		// which matches the identity hash used for it below.
		return o == this || (DISH_ID != null && o != null ? DISH_ID
				.equals(((Dish) o).getDISH_ID()) : false);
	}

	public List<DishCategory> getCATEGORIES() {
		return CATEGORIES;
	}

	public String getDESC() {
		return DESC;
	}

	public DETAIL getDETAIL() {
		return DETAIL;
	}

	public String getDISH_ID() {
		return DISH_ID;
	}

	public String getDISH_NAME() {
		return DISH_NAME;
	}

	public int getSTATUS() {
		return STATUS;
	}

	public String getTAGS() {
		return TAGS;
	}

	public String getTHUMBNAIL() {
		return THUMBNAIL;
	}

	public String getTHUMBNAIL_SMALL() {
		return THUMBNAIL_SMALL;
	}

	/**
	 * The sum of each code point times its index. For "12" that is 0*'1' + 1*'2' = 50. The first
	 * character has weight 0, so "a1" and "b1" hash alike, and "" hashes to 0.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		if (DISH_ID != null) {
			for (int i = 0; i < DISH_ID.length(); i++) {
				result = result + DISH_ID.codePointAt(i) * i;
			}
		} else {
			result = super.hashCode();
		}

		return result;
	}

	public void setCATEGORIES(List<DishCategory> cATEGORIES) {
		CATEGORIES = cATEGORIES;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public void setDETAIL(DETAIL detail) {
		DETAIL = detail;
	}

	public void setDISH_ID(String dISHID) {
		DISH_ID = dISHID;
	}

	public void setDISH_NAME(String dISHNAME) {
		DISH_NAME = dISHNAME;
	}

	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}

	public void setTAGS(String tAGS) {
		TAGS = tAGS;
	}

	public void setTHUMBNAIL(String tHUMBNAIL) {
		THUMBNAIL = tHUMBNAIL;
	}

	public void setTHUMBNAIL_SMALL(String tHUMBNAILSMALL) {
		THUMBNAIL_SMALL = tHUMBNAILSMALL;
	}
}
