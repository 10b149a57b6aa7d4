package app.map.overlay;

import app.common.engine.meta.keep.annotation.Retain;
import app.common.geo.shape.Bounds;

/**
 * Overlay 的单个Item对象
 */
@Retain
public class OverlayItem {
	/**
	 * 唯一标示
	 */
	@Retain
	private String id;
	
	/**
	 * 名称
	 */
	@Retain
	private String title;
	
	/**
	 * 描述
	 */
	@Retain
	private String snippet;
	
	/**
	 * 位置
	 */
	@Retain
	private LatLng latLng;
	
	/**
	 * 自定义数据
	 */
	private Object userData;
	
	/**
	 * 边界
	 */
	private Bounds bounds;
	
	/**
	 * OverlayItem 构造函数
	 * 
	 * @param latLng
	 */
	public OverlayItem(final LatLng latLng) {
		this.latLng = latLng;
	}
	
	/**
	 * Leaves every field null, including the position.
	 */
	@Retain
	private OverlayItem() {
		
	}
	
	/**
	 * 获取Item的唯一标示
	 * 
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 获取Item的边界
	 * 
	 * @return bounds
	 */
	public Bounds getBounds() {
		return bounds;
	}

	/**
	 * 获取Item的坐标
	 * 
	 * @return latLng
	 */
	public LatLng getLatLng() {
		return latLng;
	}

	/**
	 * 获取Item的自定义数据
	 * 
	 * @return userData
	 */
	public Object getUserData() {
		return userData;
	}

	/**
	 * 获取Item的名称
	 * 
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	@Override
	public boolean equals(final Object o) {
		if (null == o) {
			return false;
		}
		if (o instanceof OverlayItem) {
			// Ids decide equality only when both sides have one. If either id is null, only the
			// same instance is equal.
			if (null != id && null != ((OverlayItem) o).getId()) {
				return id.equals(((OverlayItem) o).getId());
			}
			return super.equals(o);
		}
		return false;
	}

	/**
	 * 获取Item的描述
	 * 
	 * @return snippet
	 */
	public String getSnippet() {
		return snippet;
	}

	/**
	 * 设置Item的唯一标示
	 * 
	 * @param id
	 */
	public void setId(final String id) {
		this.id = id;
	}

	/**
	 * 设置Item的边界
	 * 
	 * @param bounds
	 */
	public void setBounds(final Bounds bounds) {
		this.bounds = bounds;
	}

	@Override
	public int hashCode() {
		return null != id ? id.hashCode() : super.hashCode();
	}

	/**
	 * 设置Item的坐标
	 * 
	 * @param latLng
	 */
	public void setLatLng(final LatLng latLng) {
		this.latLng = latLng;
	}

	/**
	 * 设置Item的自定义数据
	 * 
	 * @param userData
	 */
	public void setUserData(final Object userData) {
		this.userData = userData;
	}

	/**
	 * 设置Item的名称
	 * 
	 * @param title
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * 设置Item的描述
	 * 
	 * @param snippet
	 */
	public void setSnippet(final String snippet) {
		this.snippet = snippet;
	}
	
}
