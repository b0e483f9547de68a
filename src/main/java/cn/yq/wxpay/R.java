package cn.yq.wxpay;

public final class R
{
	private R()
	{
	}

	public static final class color
	{
		private color()
		{
		};

		public static final int col_trans = 0x7f06003f;
	}

	public static final class drawable
	{
		private drawable()
		{
		};

		public static final int ic_arrow_left_black = 0x7f0800e0;
	}

	public static final class layout
	{
		private layout()
		{
		};

		public static final int act_wxpay = 0x7f0d0033;
	}

	public static final class style
	{
		private style()
		{
		};

		public static final int WXTheme = 0x7f130244;
	}
}
