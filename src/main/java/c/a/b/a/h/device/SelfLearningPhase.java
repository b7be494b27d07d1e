/*
 * Three phase constants with no codes or extra state.
 */
package c.a.b.a.h.device;

public enum SelfLearningPhase {

    slpPhaseOne,
    slpPhaseTwo,
    slpPhaseThree;
}
