/*
 * Stand-in for AndEngine's FillResolutionPolicy (GLES2 branch): the camera fills the whole view.
 */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
