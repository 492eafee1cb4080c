/*
 * Serializable text entry with an id and an int type code that selects its section.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class UseIntroductionBean implements Serializable {
	public int id;
	public String content;
	public int type;//0,其他信息,1,"3大核心设计"描述文字,2,"使用介绍"描述文字
}
