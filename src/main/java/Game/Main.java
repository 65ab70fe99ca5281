/*
 * Program entry point; all startup happens in Game_2.initialize.
 */
package Game;

public class Main {

    public static void main(String[] args) {

        Game_2.initialize();
    }

}
