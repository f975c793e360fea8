/*
 * Captures the List<Object> type so Gson can serialize lists generically.
 */
package com.brarevia.higo.hiltonsh.component.json;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ObjectListToken extends TypeToken<List<Object>> {
}
