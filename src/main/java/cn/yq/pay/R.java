package cn.yq.pay;

public final class R
{
	private R()
	{
	}
}
