// Stand-in for the engine's scene2d EventListener: gets the events fired on its actor.
package r1;

public interface EventListener {
	boolean handle(Event event);
}
