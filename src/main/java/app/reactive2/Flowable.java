package app.reactive2;

import am.b_2;

import app.flowable.BaseFlowable;
import app.flowable.Subscriber2;

/**
 * Abstract base joining BaseFlowable with b_2 and Subscriber2; it adds no members.
 */
public abstract class Flowable extends BaseFlowable implements b_2, Subscriber2 {
}
