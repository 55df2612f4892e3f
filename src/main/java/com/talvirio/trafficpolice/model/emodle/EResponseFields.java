/*
 * Names the JSON keys read from a response. Each constant overrides getField to return one literal
 * key; for example, FIELD_RESPONSE_BODY returns body and FILED_RESPONSE_CODE returns returnCode.
 */
package com.talvirio.trafficpolice.model.emodle;

public enum EResponseFields {
	FILED_RESPONSE_CODE {
		@Override
		public String getField() {
			return "returnCode";
		}
	},
	
	FIELD_RESPONSE_MSG {
		@Override
		public String getField() {
			return "returnMsg";
		}
	},
	
	FIELD_RESPONSE_BODY {
		@Override
		public String getField() {
			return "body";
		}
	},
	
	FIELD_RESPONSE_BODY_ID {
		@Override
		public String getField() {
			return "id";
		}
	},
	
	FIELD_RESPONSE_BODY_PARENT_ID {
		@Override
		public String getField() {
			return "parentId";
		}
	},
	
	FIELD_RESPONSE_BODY_ICON_URL {
		@Override
		public String getField() {
			return "iconUrl";
		}
	},
	
	FIELD_RESPONSE_BODY_TITLE {
		@Override
		public String getField() {
			return "title";
		}
	},
	
	FIELD_RESPONSE_BODY_CONTENT {
		@Override
		public String getField() {
			return "content";
		}
	},
	
	
	FIELD_RESPONSE_BODY_MENU_LEVEL {
		@Override
		public String getField() {
			return "menuLevel";
		}
	},
	
	FIELD_RESPONSE_BODY_FLAG {
		@Override
		public String getField() {
			return "flag";
		}
	};
	
	/**
	 * Base version that returns an empty string. Every present constant overrides it, so it is
	 * reached only by a constant added without its own override.
	 */
	public String getField() {
		return "";
	};
}
