/*
 * A simpler policy reply with public fields: status code, message and a nested object that carries
 * only the privacy content text.
 */
package ralmevik.iyhgb.vyhda.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
