// Stand-in for Firebase Realtime Database's error: says why a read failed.
package e.c.c.d;

public class b_2 {

    private final String message;

    b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
