/*
 * Pairs each vehicle-class constant with a short code and a description; the constructor sets
 * both, and getters and setters read or change them.
 */
package com.talvirio.trafficpolice.model.emodle;

/**
 * 准驾车型
 */
public enum EZJCX {
		 _A1("A1","大型客车"),
		 _A2("A2","牵引车"),
		 _A3("A3","城市公共汽车"),
		 _B1("B1","中型客车"),
		 _B2("B2","大型货车"),
		 _C1("C1","小型汽车"),
		 _C2("C2","小型自动挡汽车"),
		 _C3("C3","三轮汽车"),
		 _C4("C4","低速载货汽车"),
		 _D("D","三轮摩托车"),
		 _E("E","二轮摩托车"),
		 _F("F","轻便摩托车"),
		 _M("M","轮式自行机械车"),
		 _N("N","无轨电车"),
		 _P("P","有轨电车")
		;

		EZJCX(String code,String description){
			this.code = code;
			this.description=description;
		}
		/**
		 * 代码
		 */
		private String code;
		/**
		 * 说明
		 */
		private String description;
		/**
		 * For _A1, name() returns "_A1" while this returns "A1", so matching by code must use this
		 * value.
		 */
		public String getCode() {
			return code;
		}
		/**
		 * Enum constants are single shared instances, so every holder of the constant sees the
		 * change.
		 */
		public void setCode(String code) {
			this.code = code;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}

}
