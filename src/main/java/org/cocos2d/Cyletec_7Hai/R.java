package org.cocos2d.Cyletec_7Hai;

public final class R {
	public final static class drawable {
		public final static int qk_game_load01 = 0x7f010000;
		public final static int qk_game_load02 = 0x7f010001;
		public final static int qk_game_load03 = 0x7f010002;
		public final static int qk_game_load04 = 0x7f010003;
		public final static int qk_game_load05 = 0x7f010004;
		public final static int qk_game_load06 = 0x7f010005;
		public final static int qk_game_load07 = 0x7f010006;
		public final static int qk_game_load08 = 0x7f010007;
		public final static int qk_game_loadbg = 0x7f010008;
		public final static int qk_game_loading = 0x7f010009;
	}
	
	public final static class id {
		public final static int qk_img_loading = 0x7f020000;
	}
	
	public final static class layout {
		public final static int qk_game_view_loading = 0x7f030000;
	}
	
	public final static class mipmap {
		public final static int ic_launcher = 0x7f040000;
	}
	
	public final static class string {
		public final static int app_name = 0x7f050000;
	}
	
	public final static class style {
		public final static int qk_game_style_loading = 0x7f060000;
	}
	
	public final static class xml {
		public final static int network_security_config = 0x7f070000;
		public final static int sdk = 0x7f070001;
	}
}
