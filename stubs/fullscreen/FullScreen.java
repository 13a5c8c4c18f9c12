/*
 * Stand-in for the "fullscreen" Processing library, which no package registry serves.
 * It holds only what lcdMaker calls: new FullScreen(PApplet) and enter(), which puts the
 * sketch's window full screen on its display with plain java.awt.
 */
package fullscreen;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import processing.core.PApplet;

public class FullScreen {
 private final PApplet sketch;

 public FullScreen(PApplet sketch) {
  this.sketch = sketch;
 }

 // Makes the sketch's frame undecorated and hands it to the display device as its full-screen window.
 public void enter() {
  Frame frame = sketch.frame;
  GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
  if (frame.isDisplayable()) {
   frame.dispose();
  }
  frame.setUndecorated(true);
  frame.setBounds(device.getDefaultConfiguration().getBounds());
  device.setFullScreenWindow(frame);
  frame.setVisible(true);
 }
}
