/*
 * Keeps a name-keyed registry of cameras and tracks which one is current; initialize creates a
 * single "main" camera sized to the game panel's preferred size, so ComponentManager must be
 * initialized before it.
 */
package Game;

import Game.GUI.ComponentManager;

import java.awt.Dimension;
import java.util.HashMap;

public class CameraManager {

    private static HashMap<String, Camera> cameras;

    private static Camera currentCamera;

    static void initialize() {

        cameras = new HashMap<>();

        Dimension resolution = ComponentManager.getPanel().getPreferredSize();

        cameras.put(
                "main",
                new Camera(
                        resolution.width,
                        resolution.height
                )
        );

        currentCamera = cameras.get("main");

        System.out.println("CameraManager initialized");
    }

    public static Camera getCurrentCamera() {
        return currentCamera;
    }

    public static void setCurrentCamera(String name) {
        // An unknown name leaves currentCamera null, because HashMap.get returns null for a
        // missing key.
        currentCamera = cameras.get(name);
    }
}
