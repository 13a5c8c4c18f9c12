/*
 * Stand-in for the "fullscreen" Processing library, which no package registry serves.
 * It holds only what lcdMaker calls: new FullScreen(PApplet) and enter(), which puts the
 * sketch's window full screen on its display with plain java.awt.
 */
package fullscreen;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import processing.core.PApplet;

public class FullScreen {
 private final PApplet sketch;
 private final GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();

 public FullScreen(PApplet sketch) {
  this.sketch = sketch;
 }

 // Makes the sketch's frame undecorated and hands it to the display device as its full-screen window.
 public void enter() {
  Frame frame = sketch.frame;
  if (frame.isDisplayable()) {
   frame.dispose();
  }
  frame.setUndecorated(true);
  frame.setBounds(device.getDefaultConfiguration().getBounds());
  device.setFullScreenWindow(frame);
  frame.setVisible(true);
  sketch.registerMethod("pre", this);
 }

 // Called before each frame: size() in setup() shrinks the frame to the sketch, so it is spread over the display again.
 public void pre() {
  Rectangle screen = device.getDefaultConfiguration().getBounds();
  if (!screen.equals(sketch.frame.getBounds())) {
   sketch.frame.setBounds(screen);
  }
 }
}
