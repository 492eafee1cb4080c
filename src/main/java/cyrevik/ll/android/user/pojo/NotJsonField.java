package cyrevik.ll.android.user.pojo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 需在运行时可见，JsonEntity 通过反射读取
@Retention(RetentionPolicy.RUNTIME)
 public  @interface NotJsonField {
}
