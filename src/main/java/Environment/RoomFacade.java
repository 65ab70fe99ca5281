/*
 * Declares no fields or methods.
 */
package Environment;

public class RoomFacade
{
}
