/*
 * Empty class with no fields or methods.
 */
package com.lorvotor.controls;

class PredictionEnginePageCandidate
{
}
