/*
 * Wraps a policy-info reply: a status code, a message and a nested PolicyInfoObjModel. The message
 * starts empty and the nested object starts as a fresh instance, so getMsg and getObj return
 * non-null until a setter stores null.
 */
package ralmevik.iyhgb.vyhda.entity;

public final class PolicyInfoModel {
    private int code;

    private String msg = "";

    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Prints the nested object with its own toString, which shows only its pageUrl.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
    }
}
