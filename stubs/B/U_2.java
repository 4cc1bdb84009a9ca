// Stands in for a Compose permission-request holder under its R8 name: d = the request action.
package B;

public final class U_2 {
    public final Object d;

    public U_2(Object request) {
        this.d = request;
    }
}
