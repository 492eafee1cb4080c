/*
 * One project category: name, id, description and three image fields; Serializable, so it can go
 * into an Intent or Bundle.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class MassageTypeData implements Serializable{
            public String projName;
            public int projId;
            public String projIcon;
            public String projDesc;
            public String smallIcon;
            public String maxImage;
}
