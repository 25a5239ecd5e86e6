/*
 * Empty class in the pendulum package, with no fields or methods.
 */
package users.ntnu.fkh.cycloidalpendulum_pkg;

class cycloidalpendulum$1
{  
}
