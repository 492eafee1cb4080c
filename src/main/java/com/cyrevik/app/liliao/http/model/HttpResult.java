package com.cyrevik.app.liliao.http.model;

/**
 * 类描述： <br>HttpResult  完美解析 android 层的json 数据返回类
 * {
 * "result":true/false,
 * "code":10000,
 * "message":"`""\n\t</br>\f\r",
 * "data":"这里是返回的数据，不同的接口，这里数据也不同
 * ,或是 object ，或没有这个 data 字段，UI 端需要 根据 返回值中的result和code判断，再做解析"
 * }
 */
public class HttpResult {
    /** 返回的第一个字段 成功与否 */
    public boolean result;
    /** 返回的第二个字段  业务处理code */
    public int code;
    /** 返回的第三个字段  业务描述 */
    public String message;
    /** 返回第四个字段  业务数据 */
    public String data;

}
