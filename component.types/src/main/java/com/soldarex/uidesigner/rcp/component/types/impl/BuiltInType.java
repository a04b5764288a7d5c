package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The types every model knows. Each is its own converter; the storage text of a value is:
 * string and command as is, int as a decimal long ("12"), float as a double ("1.5"), boolean
 * "true"/"false", color the three components red, green, blue between 0 and 1 separated by
 * commas ("1.0,0.5,0.0"), rgba the same with alpha as fourth component.
 */
public enum BuiltInType implements IType, ITypeConverter {

	STRING("string", ""),

	INTEGER("int", "0") {
		@Override
		public String toStorageString(Object v) {
			return v == null ? null : Long.toString(((Number) v).longValue());
		}

		@Override
		public Object fromStorageString(String s) {
			return s == null ? null : Long.valueOf(s.trim());
		}
	},

	FLOAT("float", "0.0") {
		@Override
		public String toStorageString(Object v) {
			return v == null ? null : Double.toString(((Number) v).doubleValue());
		}

		@Override
		public Object fromStorageString(String s) {
			return s == null ? null : Double.valueOf(s.trim());
		}
	},

	BOOLEAN("boolean", "false") {
		@Override
		public Object fromStorageString(String s) {
			return s == null ? null : Boolean.valueOf(s.trim());
		}
	},

	COLOR("color", "0,0,0") {
		@Override
		public String toStorageString(Object v) {
			return toText((double[]) v);
		}

		@Override
		public Object fromStorageString(String s) {
			return toDoubles(s);
		}
	},

	RGBA("rgba", "0,0,0,1") {
		@Override
		public String toStorageString(Object v) {
			return toText((double[]) v);
		}

		@Override
		public Object fromStorageString(String s) {
			return toDoubles(s);
		}
	},

	COMMAND("command", null);

	private final String id;

	private final String defaultText;

	private BuiltInType(String id, String defaultText) {
		this.id = id;
		this.defaultText = defaultText;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public ITypeConverter getTypeConverter() {
		return this;
	}

	@Override
	public Object getDefaultValue() {
		return fromStorageString(defaultText);
	}

	@Override
	public String toDisplayString(Object v) {
		return toStorageString(v);
	}

	@Override
	public String toStorageString(Object v) {
		return v == null ? null : v.toString();
	}

	@Override
	public Object fromStorageString(String s) {
		return s;
	}

	private static String toText(double[] components) {
		return components == null ? null : Arrays.stream(components).mapToObj(Double::toString).collect(Collectors.joining(","));
	}

	private static double[] toDoubles(String s) {
		return s == null ? null : Arrays.stream(s.split(",")).mapToDouble(c -> Double.parseDouble(c.trim())).toArray();
	}
}
