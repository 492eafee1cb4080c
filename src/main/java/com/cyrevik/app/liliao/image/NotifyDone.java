package com.cyrevik.app.liliao.image;

public interface NotifyDone {
	// 图片下载完成
	// @param data
	//			图片文件
	// @param position
	//			图片文件索引
	// @param loadIndex
	//			加载图片的Adapter的位置索引
	public void notifyDone(Object data,int position,int loadIndex);
}
