// Part of the stand-in backend: a refused request, sent as {"code":<code>,"msg":<msg>,"data":null}.
package mallserver;

public class Refusal extends Exception {
    final String code;

    public Refusal(String msg) {
        this("1001", msg);
    }

    public Refusal(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
