/*
 * Collects request parameters in insertion order, with text values and files kept in separate
 * maps; hasFiles tells callers which kind of body is needed. The typed put overloads convert
 * values to strings, and text puts drop null keys or values. File puts reject a file that does not
 * exist before storing it. toString renders the text entries form-encoded and lists file entries
 * by name only.
 */
package com.lg.common.libary.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数: 文字参数以表单提交, 含文件时以multipart提交
 */
public class RequestParams {

    /** 文件参数 */
    public static class FileWrapper {
        public final File file;
        public final String contentType;

        public FileWrapper(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
        }
    }

    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    private final Map<String, FileWrapper> fileParams = new LinkedHashMap<String, FileWrapper>();

    public RequestParams() {
    }

    public RequestParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        // Putting an existing key replaces its value but keeps its first position in the
        // LinkedHashMap.
        if (key != null && value != null)
            urlParams.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, Object value) {
        // A non-null object is stored as its String.valueOf text.
        if (value != null)
            put(key, String.valueOf(value));
    }

    public void put(String key, File file) throws FileNotFoundException {
        put(key, file, "application/octet-stream");
    }

    public void put(String key, File file, String contentType) throws FileNotFoundException {
        // A null file also throws, with the message "null".
        if (file == null || !file.exists())
            throw new FileNotFoundException(String.valueOf(file));
        // The key is not null-checked here, unlike text parameters.
        fileParams.put(key, new FileWrapper(file, contentType));
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, FileWrapper> getFileParams() {
        return fileParams;
    }

    public boolean hasFiles() {
        return !fileParams.isEmpty();
    }

    /** 表单编码: key=value&key=value */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                if (sb.length() > 0)
                    sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support.
            throw new RuntimeException(e);
        }
        for (Map.Entry<String, FileWrapper> e : fileParams.entrySet()) {
            if (sb.length() > 0)
                sb.append('&');
            // File keys are not URL-encoded, and the value is the literal FILE, not the file
            // content.
            sb.append(e.getKey()).append("=FILE");
        }
        return sb.toString();
    }
}
