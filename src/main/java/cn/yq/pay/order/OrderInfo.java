/*
 * Serializable order record plus a process-wide registry of orders keyed by wxOrderId. The static
 * methods guard the ConcurrentHashMap with ORDER_LOCK, so storing an order and marking it as the
 * last order happen together. The registry is static, so it is not written out when an instance is
 * serialized. Order type and pay method are kept as enum names, not enum values, so the setters
 * accept any string.
 */
package cn.yq.pay.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 全局的订单集合；以wxOrderId为键； */
	private static final Map<String, OrderInfo> orderMap = new ConcurrentHashMap<String, OrderInfo>();
	private static final Object ORDER_LOCK = new Object();
	/**
	 * Updated only by addOrderToMap; clear and removeOrderFromMap leave it unchanged.
	 */
	private static final AtomicReference<String> mLastOrderId = new AtomicReference<String>(null);

	private boolean status = false;
	private int payStatus;// 付款状态
	private String resultMsg;
	private String orderType = Order_Type.UNKNOWN.name(); // 订单类型；

	/** 支付方式； */
	private String payMethod = Pay_Method.UNKNOWN.name();

	/** 支付对应的订单号； */
	private String wxOrderId;
	/** 提交交易时的订单号； */
	private String sxOrderId;

	private String productName;
	private float productPrice;

	/** 订单参数的JSON串； */
	private String orderParamJsonStr;

	/** 以wxOrderId为键保存订单，并记为最后一个订单；wxOrderId为空时忽略； */
	public static void addOrderToMap(OrderInfo info) {
		String wxOrderId = info.getWxOrderId();
		// The blank check trims the id, but the untrimmed id becomes the key. A second order with
		// the same id replaces the first and becomes the last one. A null info throws.
		if (wxOrderId == null || wxOrderId.trim().length() == 0) {
			return;
		}
		synchronized (ORDER_LOCK) {
			orderMap.put(wxOrderId, info);
			mLastOrderId.set(wxOrderId);
		}
	}

	public static void clear() {
		synchronized (ORDER_LOCK) {
			orderMap.clear();
		}
	}

	public static boolean containsWxOrderId(String wxOrderId) {
		synchronized (ORDER_LOCK) {
			// A null id throws NullPointerException, because ConcurrentHashMap rejects null keys.
			return orderMap.containsKey(wxOrderId);
		}
	}

	public static int getOrderCount() {
		// Reads without ORDER_LOCK, so the count may already differ by the time it is used.
		return orderMap.size();
	}

	public static OrderInfo getWxOrderInfoByWxOrderId(String wxOrderId) {

		// Only null and "" are rejected here. A blank id such as "  " goes on to the lookup and
		// finds nothing, because addOrderToMap never stores it.
		if (TextUtils.isEmpty(wxOrderId)) {
			return null;
		}

		synchronized (ORDER_LOCK) {
			return orderMap.get(wxOrderId);
		}
	}

	public static void removeOrderFromMap(String wxOrderId) {

		if (wxOrderId == null || wxOrderId.trim().length() == 0) {
			return;
		}

		synchronized (ORDER_LOCK) {
			orderMap.remove(wxOrderId);
		}
	}

	public OrderInfo() {

	}

	/**
	 * type and method must not be null because their names are stored; for example, Pay_Method.WX
	 * is kept as "WX".
	 */
	public OrderInfo(String wxOrderId, String sxOrderId, String productName, float productPrice, Order_Type type, Pay_Method method) {
		this.wxOrderId = wxOrderId;
		this.sxOrderId = sxOrderId;
		this.productName = productName;
		this.productPrice = productPrice;
		this.orderType = type.name();
		this.payMethod = method.name();
	}

	public String getOrderParamJsonStr() {
		return orderParamJsonStr;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public String getProductName() {
		return productName;
	}

	public float getProductPrice() {
		return productPrice;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public String getSxOrderId() {
		return sxOrderId;
	}

	public String getWxOrderId() {
		return wxOrderId;
	}

	public boolean isStatus() {
		return status;
	}

	public void setOrderParamJsonStr(String orderParamJsonStr) {
		this.orderParamJsonStr = orderParamJsonStr;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setSxOrderId(String sxOrderId) {
		this.sxOrderId = sxOrderId;
	}

	public void setWxOrderId(String wxOrderId) {
		this.wxOrderId = wxOrderId;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
