/*
 * Uploads one local file to a fixed HTTP endpoint as a single multipart/form-data part on its own
 * thread, then reports the result through Callback. A newTask method checks the arguments, fills
 * in a default upload name, builds the object and starts the thread. run hands off to uploadFile,
 * which writes the request body, reads the whole reply, decrypts it with ThreeDesUtil and parses
 * it as JSON. Callback methods are called on this upload thread, not on the thread that called
 * newTask.
 */
package com.cyrevik.app.liliao.image;

import com.cyrevik.app.liliao.utils.ThreeDesUtil;
import com.lg.common.manager.UserManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONObject;

public class UpLoadFile extends Thread {

	private final String actionUrl="http://upload.example/app";
	
	private String uid;
	private String session;
	private String uploadFile;
	private String newName;
	private String type;
	private Callback callback;
	
	/**
	 * Leaves uid and session null; uploadFile then fills uid from UserManager.
	 */
	private UpLoadFile(Callback callback,String uploadFile,String newName,String type){
		this.callback=callback;
		this.uploadFile=uploadFile;
		this.newName=newName;
		this.type=type;
	}
	
	/**
	 * 图片上传
	 * @param callback
	 * @param uid
	 * @param session
	 * @param uploadFile 文件本地路径
	 * @param newName 上传之后的文件名
	 * @param type 
	 */
	public UpLoadFile(Callback callback,String uid,String session,String uploadFile,String newName,String type){
		this.callback=callback;
		this.uid=uid;
		this.session=session;
		this.uploadFile=uploadFile;
		this.newName=newName;
		this.type=type;
	}
	
	/**
	 * Throws RuntimeException for a null callback or an empty path before any thread starts. A
	 * null or empty newName becomes the current time in milliseconds as a decimal string, so every
	 * upload still has a filename.
	 */
	public static void newTask(Callback callback,String uploadFile,String newName,String type)
	{
		if (callback==null) {
			throw new RuntimeException("上传文件回调不可为空");
		}
		if (uploadFile==null||uploadFile.length()<1) {
			throw new RuntimeException("上传文件路径为空");
		}
		
		if (newName==null||newName.length()<1) {
			newName=""+System.currentTimeMillis();
		}
		
		UpLoadFile upfile=new UpLoadFile(callback, uploadFile, newName, type);
		upfile.start();
	}
	
	/**
	 * Same checks and default name as the other newTask, but keeps the given uid and session.
	 */
	public static void newTask(Callback callback,String uid,String session,String uploadFile,String newName,String type)
	{
		if (callback==null) {
			throw new RuntimeException("上传文件回调不可为空");
		}
		if (uploadFile==null||uploadFile.length()<1) {
			throw new RuntimeException("上传文件路径为空");
		}
		
		if (newName==null||newName.length()<1) {
			newName=""+System.currentTimeMillis();
		}
		
		UpLoadFile upfile=new UpLoadFile(callback, uid, session, uploadFile, newName, type);
		upfile.start();
	}
	
	@Override
	public void run() {
		uploadFile();
	}
	
	public void uploadFile() {
		// With this boundary the body is: "--*****", CRLF, the Content-Disposition header naming
		// the part file with newName as filename, a blank line, the raw file bytes, CRLF, then
		// "--*****--" and CRLF to close the body.
		String end = "\r\n";
		String twoHyphens = "--";
		String boundary = "*****";
		HttpURLConnection con = null;
		DataOutputStream ds = null;
		BufferedReader reader = null;
		try {
			if (uid==null||uid.equals("")||uid.length()<1) {
				uid=""+UserManager.getInstance().getUserId();
			}
			URL url = new URL(actionUrl);
			con = (HttpURLConnection) url.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type","multipart/form-data;" + "boundary=" + boundary);

			OutputStream os = con.getOutputStream();
			ds = new DataOutputStream(os);
			ds.writeBytes(twoHyphens + boundary + end);
			
			ds.writeBytes("Content-Disposition: form-data;"+ "name=\"file\";" + "filename=\"" + newName+ "\"" + end);
			ds.writeBytes(end);
			// The file is copied in 1024-byte chunks; a missing or unreadable file throws here and
			// ends in callback.fail.
			FileInputStream fStream = new FileInputStream(this.uploadFile);
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			try {
				while ((length = fStream.read(buffer)) != -1) {
					ds.write(buffer, 0, length);
				}
			} finally {
				fStream.close();
			}
			
			ds.writeBytes(end);
			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
			ds.flush();

			InputStream in = con.getInputStream();
			reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line = null;
			// Lines are joined without their line breaks, so the reply must decrypt as one string.
			String response = "";
			while ((line = reader.readLine()) != null) {
				response = response+line;
			}
			
			JSONObject jo = new JSONObject(ThreeDesUtil.decrypt(response));
			if (callback!=null) {
				// A reply whose result is false is reported as a failure; otherwise the data
				// field, URL-decoded as UTF-8, goes to success. Missing keys or bad JSON throw and
				// reach the catch below.
				if (jo.getBoolean("result")) {
					callback.success(URLDecoder.decode(jo.getString("data"), "UTF-8"));
				}else {
					callback.fail(new Exception("返回参数错误."));
				}
			}
		} catch (Exception e) {
			if (callback!=null) {
				callback.fail(e);
			}
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}
	}
	
	public static interface Callback
	{
		/**
		 * 上传返回成功且已经访问地址
		 * @param url
		 */
		public void success(String url);
		/**
		 * 上传出现错误
		 * @param e
		 */
		public void fail(Exception e);
	}
}
