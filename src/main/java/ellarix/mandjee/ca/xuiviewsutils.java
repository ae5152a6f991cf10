package ellarix.mandjee.ca;

/**
 * Module that the other modules only hold as a field; nothing of it is called.
 */
public class xuiviewsutils {
}
