// Stand-in for Firebase Realtime Database's value listener.
package e.c.c.d;

public interface n {

    /** The node's data. */
    void a(a_2 dataSnapshot);

    /** The read failed. */
    void a(b_2 databaseError);
}
