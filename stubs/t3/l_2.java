// Stand-in for the services library's call result that a task hands to its result listener.
package t3;

public class l_2 {
}
