package app.reactive2;

import org.reactivestreams.Publisher;

import app.flowable.BaseFlowable;
import app.flowable.Subscriber2;

/**
 * Abstract base joining BaseFlowable with Publisher and Subscriber2; it adds no members.
 */
public abstract class Flowable extends BaseFlowable implements Publisher, Subscriber2 {
}
